/*
 * Marker interface that adds no members to BaseViewHolder.
 */
package app.core.ui;

import base.BaseViewHolder;

public interface ViewHolder extends BaseViewHolder {
}
