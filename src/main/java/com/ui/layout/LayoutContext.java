package com.ui.layout;

/**
 * What the cells of one layout share: the toolkit that its creator hands in.
 */
public final class LayoutContext {
    final LayoutToolkit toolkit;

    public LayoutContext(final LayoutToolkit toolkit) {
        this.toolkit = toolkit;
    }
}
