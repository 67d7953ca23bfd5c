package com.sybevel.alvatix.ui.common

/**
 * What the grid fragments ask of their host activity (MainActivity): its loading bar and the
 * selection panel.
 */
interface OnFragmentInteractionListener {
    /**
     * Shows the progress figure on the host's loading bar.
     */
    fun setPercentText(percent: Int)

    fun showLoadingBar()

    fun hideLoadingBar()

    fun hideSelectOption()
}
