package com.lanvotro.instrument.internal;

import androidx.compose.ui.node.LayoutNode;

public final class ComposeNodeHtml extends ComposeElement {
    public ComposeNodeHtml(LayoutNode layoutNode) {
        super(layoutNode);
    }

    @Override
    public final void writeHtml(HtmlWriter writer) {
        super.writeHtml(writer);
        // The id must be assigned before getId so the div is written with it.
        ElementIds.assignId(this.node);
        writer.append((Object) "<div id=\"").append((Object) ElementIds.getId(this.node)).append((Object) "\" style=\"");
        NodeState state = this.state;
        // Size styles are written only for sized nodes, rounded to whole numbers. Other nodes get
        // an empty style attribute.
        if (state instanceof SizedNode) {
            SizedNode sizedNode = (SizedNode) state;
            writer.appendAll(Settings.styleWidth, Integer.valueOf(DrawableUtil.roundToInt((double) sizedNode.width)), Settings.styleUnit);
            writer.appendAll(Settings.styleHeight, Integer.valueOf(DrawableUtil.roundToInt((double) sizedNode.height)), Settings.styleUnit);
        }
        writer.append((Object) "\" class=\"s cl\">");
    }
}
