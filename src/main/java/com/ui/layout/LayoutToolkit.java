package com.ui.layout;

/**
 * Puts widgets into cells. A caller may extend it to also add the widget to its own container.
 */
public class LayoutToolkit {
    public <C> void setWidget(final LayoutContext context, final LayoutCell<C> cell, final C widget) {
        cell.widget = widget;
    }
}
