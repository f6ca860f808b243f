// Stands in for Jackson's StreamReadFeature under its shrunk name.
package com.fasterxml.jackson.core

typealias n = StreamReadFeature
