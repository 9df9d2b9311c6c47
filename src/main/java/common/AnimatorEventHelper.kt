package common

/**
 * Event posted on EventBus when an animation-driven task finishes; code tells which.
 */
class AnimatorEventHelper(val code: Int)
