/*
 * Builds two PowerMenu pop-ups, one for date order and one for size order. Each is preloaded from
 * the saved enum value, so that row starts selected and its label is shown. The close button and
 * the two rows get SortOptionClickListener codes 0, 1 and 2; picks go to SortOptionSelectListener
 * with 0 for date and 1 for size. The menus and text views are lateinit and set only in onCreate,
 * so touching them earlier throws UninitializedPropertyAccessException.
 */
package com.sybevel.alvatix

import android.os.Bundle
import android.widget.TextView
import app.databinding.AbstractSortDialogBinding
import com.skydoves.powermenu.MenuAnimation
import com.skydoves.powermenu.PowerMenu
import com.skydoves.powermenu.PowerMenuItem
import com.sybevel.alvatix.ui.common.SortByDateType
import com.sybevel.alvatix.ui.common.SortBySizeType
import listeners.BaseActivity
import listeners.SortOptionClickListener
import listeners.SortOptionSelectListener
import prefs.SharedPrefs

/**
 * Sort-order settings: one PowerMenu for the date order and one for the size order of the photo
 * grids. A pick is saved under SORT_BY_DATE / SORT_BY_SIZE by SortOptionSelectListener.
 */
class SortOptionActivity : BaseActivity() {

    lateinit var binding: AbstractSortDialogBinding

    lateinit var powerMenuSortByDate: PowerMenu
    lateinit var powerMenuSortBySize: PowerMenu
    lateinit var textViewSortByDateValue: TextView
    lateinit var textViewSortBySizeValue: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AbstractSortDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        textViewSortByDateValue = binding.textViewSortByDateValue
        textViewSortBySizeValue = binding.textViewSortBySizeValue

        // 0 closes the screen, 1 opens the date menu, 2 the size menu
        binding.imageButtonClose.setOnClickListener(SortOptionClickListener(this, 0))
        binding.layoutSortOption1.setOnClickListener(SortOptionClickListener(this, 1))
        binding.layoutSortOption2.setOnClickListener(SortOptionClickListener(this, 2))

        val prefs = SharedPrefs.getPrefs(this)
        // valueOf throws IllegalArgumentException when the saved string is not a constant name.
        // The defaults RECENT and BIGGEST apply only when the key is absent.
        val sortByDate = SortByDateType.valueOf(prefs.getString("SORT_BY_DATE", SortByDateType.RECENT.name)!!)
        val sortBySize = SortBySizeType.valueOf(prefs.getString("SORT_BY_SIZE", SortBySizeType.BIGGEST.name)!!)

        // The items are added in enum order: SortOptionSelectListener maps a position to the ordinal.
        powerMenuSortByDate = PowerMenu.Builder(this).apply {
            for (type in SortByDateType.values()) {
                // Only the saved type's row gets true as the PowerMenuItem's selected flag.
                addItem(PowerMenuItem(getString(type.labelResId), type == sortByDate))
            }
            setAnimation(MenuAnimation.SHOW_UP_CENTER)
            setMenuRadius(10f)
            setMenuShadow(10f)
            setOnMenuItemClickListener(SortOptionSelectListener(this@SortOptionActivity, 0))
            // Binding the menu to the activity's lifecycle lets PowerMenu dismiss the pop-up along
            // with the activity.
            setLifecycleOwner(this@SortOptionActivity)
        }.build()
        // The label comes from the same enum constant as the selected row, so the screen and the
        // menu agree when first shown.
        textViewSortByDateValue.text = getString(sortByDate.labelResId)

        powerMenuSortBySize = PowerMenu.Builder(this).apply {
            for (type in SortBySizeType.values()) {
                addItem(PowerMenuItem(getString(type.labelResId), type == sortBySize))
            }
            setAnimation(MenuAnimation.SHOW_UP_CENTER)
            setMenuRadius(10f)
            setMenuShadow(10f)
            setOnMenuItemClickListener(SortOptionSelectListener(this@SortOptionActivity, 1))
            setLifecycleOwner(this@SortOptionActivity)
        }.build()
        textViewSortBySizeValue.text = getString(sortBySize.labelResId)
    }
}
