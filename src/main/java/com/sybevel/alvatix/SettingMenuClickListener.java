package com.sybevel.alvatix;

import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;
import com.sybevel.alvatix.ui.common.DateUnitType;
import com.sybevel.alvatix.ui.common.PopupOnRemovalType;

import prefs.SharedPrefs;

/**
 * Item clicks of the two settings menus: action 8 saves the date unit (DATE_UNIT_TYPE), action 9
 * the confirm-on-removal choice (POPUP_ON_REMOVAL), both as enum names in the default preferences
 * that the grids read. The picked row becomes the menu's selection and the row's value text.
 */
public final class SettingMenuClickListener implements OnMenuItemClickListener<PowerMenuItem> {
    public final SettingActivity activity;
    public final int action;

    public SettingMenuClickListener(SettingActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onItemClick(int position, PowerMenuItem item) {
        PowerMenu menu;
        if (this.action == 8) {
            DateUnitType dateUnitType = DateUnitType.values()[position];
            SharedPrefs.getPrefs(this.activity).edit().putString("DATE_UNIT_TYPE", dateUnitType.name()).apply();
            this.activity.getTextViewSortUnitValue().setText(dateUnitType.labelResId);
            menu = this.activity.getPowerMenuDateUnit();
        } else {
            PopupOnRemovalType popupOnRemovalType = PopupOnRemovalType.values()[position];
            SharedPrefs.getPrefs(this.activity).edit().putString("POPUP_ON_REMOVAL", popupOnRemovalType.name()).apply();
            this.activity.getTextViewPopupDeleteValue().setText(popupOnRemovalType.labelResId);
            menu = this.activity.getPowerMenuPopupOnRemoval();
        }
        menu.setSelectedPosition(position);
        menu.dismiss();
    }
}
