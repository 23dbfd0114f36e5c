/*
 * Holds one cell's layout settings (padding, spacing, size constraints stored as type/value string
 * pairs, grow factors, spans, fill and alignment) together with the widget placed in it.
 * createDefault builds a cell with baseline values, and copyFrom moves the constraint settings
 * from another cell onto this one. The chainable methods return the same cell, so calls can be
 * strung together. Attaching a widget goes through the owning context's toolkit rather than
 * through this class.
 */
package com.ui.layout;

public final class LayoutCell<C> {
    int padTop, padLeft, padBottom, padRight;
    boolean endRow;

    /**
     * The -1 initializer applies only to rowIndex; cellIndex and actorIndex start at Java's
     * default of 0.
     */
    int cellIndex, actorIndex, rowIndex = -1;
    int spaceLeft, spaceRight, spaceTop, spaceBottom;

    String minWidthType, minHeightType;
    String prefWidthType, prefHeightType;
    String maxWidthType, maxHeightType;

    String minWidth, minHeight;
    String prefWidth, prefHeight;
    String maxWidth, maxHeight;

    String cellName, cellId;

    Float growX, growY;
    Integer column, colspan, rowspan;
    Boolean fillX, fillY, expandX;
    Integer row;
    String label;

    Integer align;
    C widget;
    private final LayoutContext context;

    LayoutCell(LayoutContext context) {
        this.context = context;
    }

    // Copies the layout settings of another cell; label and widget are not copied.
    final void copyFrom(final LayoutCell source) {
        // Padding, spacing, the index fields and endRow are likewise left as they were on this
        // cell.
        minWidthType = source.minWidthType;
        minHeightType = source.minHeightType;
        prefWidthType = source.prefWidthType;
        prefHeightType = source.prefHeightType;
        maxWidthType = source.maxWidthType;
        maxHeightType = source.maxHeightType;
        minWidth = source.minWidth;
        minHeight = source.minHeight;
        prefWidth = source.prefWidth;
        prefHeight = source.prefHeight;
        maxWidth = source.maxWidth;
        maxHeight = source.maxHeight;
        cellName = source.cellName;
        cellId = source.cellId;
        growX = source.growX;
        growY = source.growY;
        column = source.column;
        colspan = source.colspan;
        rowspan = source.rowspan;
        fillX = source.fillX;
        row = source.row;
        fillY = source.fillY;
        expandX = source.expandX;
        align = source.align;
    }

    public final LayoutCell setWidget(final C widget) {
        // Null is rejected before the toolkit sees it; the widget field is not assigned here, so
        // what getWidget returns depends on what the toolkit's setWidget does with this cell.
        if (widget == null) throw new IllegalArgumentException("widget cannot be null.");
        context.toolkit.setWidget(context, this, widget);
        return this;
    }

    public final C getWidget() {
        return widget;
    }

    public final LayoutCell grow() {
        growX = 1f;
        growY = 1f;
        return this;
    }

    public final LayoutCell resetSpan() {
        // Sets both spans to 1, whereas createDefault starts them at 0, so a reset cell no longer
        // matches the default spans.
        this.colspan = 1;
        this.rowspan = 1;
        return this;
    }

    public final boolean isFillX() {
        // Unboxing a null fillX would throw, so null is checked first and reported as false.
        return this.fillX != null && this.fillX;
    }

    public final int getPadTop() {
        return padTop;
    }

    public final int getPadLeft() {
        return padLeft;
    }

    public final int getPadBottom() {
        return padBottom;
    }

    public final int getPadRight() {
        return padRight;
    }

    static LayoutCell createDefault(final LayoutContext context) {
        // The baseline has null size overrides, zero grow, column and row 1, both spans 0, fillX
        // false and align 8, while fillY and expandX stay null.
        LayoutCell rebound = new LayoutCell(context);
        rebound.minWidthType = "min";
        rebound.minHeightType = "min";
        rebound.prefWidthType = "pref";
        rebound.prefHeightType = "pref";
        rebound.maxWidthType = "max";
        rebound.maxHeightType = "max";

        rebound.minWidth = null;
        rebound.minHeight = null;
        rebound.prefWidth = null;
        rebound.prefHeight = null;
        rebound.maxWidth = null;
        rebound.maxHeight = null;
        rebound.cellName = null;
        rebound.cellId = null;

        rebound.growX = 0f;
        rebound.growY = 0f;
        rebound.column = 1;
        rebound.colspan = 0;
        rebound.rowspan = 0;
        rebound.fillX = false;
        rebound.row = 1;

        rebound.align = 8;
        return rebound;
    }


}
