/*
 * Checks LayoutCell against a LayoutContext whose toolkit also records every widget it is handed.
 * The tests cover the values of a new default cell, what copyFrom carries over, and that setWidget
 * passes through the context's toolkit. JUnit builds a new instance for each test method, so each
 * test gets a fresh toolkit with an empty container.
 */
package com.ui.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class LayoutCellTest {
    /** A caller's toolkit that also keeps the widgets in its own container. */
    static final class ListToolkit extends LayoutToolkit {
        /**
         * Widgets are appended in the order of setWidget calls, so a test can see whether, and how
         * often, a cell reached the toolkit.
         */
        final List<Object> container = new ArrayList<>();

        @Override
        public <C> void setWidget(LayoutContext context, LayoutCell<C> cell, C widget) {
            // The base method is what writes the widget into the cell; without this call getWidget
            // would stay null while the container still grew.
            super.setWidget(context, cell, widget);
            container.add(widget);
        }
    }

    private final ListToolkit toolkit = new ListToolkit();
    private final LayoutContext context = new LayoutContext(toolkit);

    @Test
    public void defaultCellSetsSizeTypesAndFixedValues() {
        // Size types are kept as the strings min, pref and max. Column 1, colspan 0, row 1 and
        // align 8 are set, while minWidth, fillY and expandX stay null, and rowIndex starts at -1.
        LayoutCell<?> cell = LayoutCell.createDefault(context);
        assertEquals("min", cell.minWidthType);
        assertEquals("pref", cell.prefHeightType);
        assertEquals("max", cell.maxWidthType);
        assertNull(cell.minWidth);
        assertEquals(0f, cell.growX, 0);
        assertEquals(Integer.valueOf(1), cell.column);
        assertEquals(Integer.valueOf(0), cell.colspan);
        assertEquals(Integer.valueOf(1), cell.row);
        assertEquals(Integer.valueOf(8), cell.align);
        assertNull(cell.fillY);
        assertNull(cell.expandX);
        assertFalse(cell.isFillX());
        assertEquals(-1, cell.rowIndex);
    }

    @Test
    public void copyFromTakesTheSettingsButNotLabelWidgetPaddingOrIndices() {
        LayoutCell<String> source = LayoutCell.createDefault(context);
        source.grow().setWidget("button");
        source.fillY = true;
        source.cellName = "name";
        source.label = "label";
        source.padTop = 5;
        source.cellIndex = 3;
        LayoutCell<String> copy = new LayoutCell<>(context);
        copy.copyFrom(source);
        assertEquals(1f, copy.growY, 0);
        assertEquals(Boolean.TRUE, copy.fillY);
        assertEquals("name", copy.cellName);
        assertEquals(Integer.valueOf(8), copy.align);
        // Label, widget and padding stay at their own values. cellIndex stays 0 rather than taking
        // the source's 3, and rowIndex keeps -1.
        assertNull(copy.label);
        assertNull(copy.getWidget());
        assertEquals(0, copy.getPadTop());
        assertEquals(0, copy.cellIndex);
        assertEquals(-1, copy.rowIndex);
    }

    @Test
    public void setWidgetGoesThroughTheToolkitAndRefusesNull() {
        LayoutCell<String> cell = LayoutCell.createDefault(context);
        // setWidget returns the cell itself for chaining.
        assertSame(cell, cell.setWidget("label"));
        assertEquals("label", cell.getWidget());
        assertEquals(List.of("label"), toolkit.container);
        assertThrows(IllegalArgumentException.class, () -> cell.setWidget(null));
        // The rejected null neither replaces the widget nor reaches the toolkit, so the container
        // keeps one entry.
        assertEquals("label", cell.getWidget());
        assertEquals(1, toolkit.container.size());
    }
}
