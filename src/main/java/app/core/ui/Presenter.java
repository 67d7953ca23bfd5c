/*
 * Marker interface that adds no members to BasePresenter.
 */
package app.core.ui;

import base.BasePresenter;

public interface Presenter extends BasePresenter {
}
