// Stands in for Glide's Transition (the animation handed with a loaded resource).
package com.bumptech.glide.request.transition

/**
 * Glide's Transition declares transition() and a ViewAdapter; this stub declares nothing.
 */
interface Transition<R>
