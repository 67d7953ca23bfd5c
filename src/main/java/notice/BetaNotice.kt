package notice

/**
 * The one-time beta notice of the grid screens: shown once per process, then cleared.
 */
object BetaNotice {
    /**
     * JvmStatic gives Java callers a static getter and setter. A new process starts at true again.
     */
    @JvmStatic
    var shouldShow = true
}
