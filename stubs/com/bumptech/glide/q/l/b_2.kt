// Stands in for Glide's Transition (the animation handed with a loaded resource).
package com.bumptech.glide.q.l

interface b_2<R>
