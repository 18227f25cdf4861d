/*
 * Turns Compose modifiers and semantics entries into recorded drawing style and element metadata,
 * mostly by reading private fields reflectively by name. applyModifier picks one branch from the
 * modifier's simple class name (background, border, painter, graphics layer, semantics, text,
 * clickable, shimmer, progress drawing, scrolling) and writes into the DrawState, its StyleBuilder
 * or the request's node state. Afterwards it separately checks any inspectable "shadow" modifier.
 * applySemantics walks a semantics configuration to fill in label, role, click, mask flags, text
 * delegate and scroll tracking. wrapStateField replaces an observable field with a wrapper that
 * reports changes to a callback.
 */
package com.lanvotro.instrument.internal;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.LinearGradient;
import androidx.compose.ui.graphics.RadialGradient;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.semantics.SemanticsModifier;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.DimensionProvider;
import unnamed.PropertyKey;
import unnamed.FlowSource;
import unnamed.ActionHolder;
import unnamed.InspectableInfo;
import unnamed.OutlineShape;
import unnamed.LongValues;
import unnamed.BoundsRect;
import unnamed.Orientation;
import unnamed.InspectableElement;
import unnamed.CornerBasedShape;
import androidx.annotation.Nullable;
import unnamed.OffsetCompanion;
import unnamed.CornerShape;
import unnamed.ScrollStateHolder;
import unnamed.CornerSizeValue;
import unnamed.Density2;
import unnamed.TextLayoutDelegate;

public final class ModifierMapper {

    // reads the text delegate from the TextController held by the action's captured state
    private static TextLayoutDelegate findTextDelegate(Object obj) {

        // Stays null unless every step succeeds: obj must be an ActionHolder, a state object must
        // be found, it must hold a TextController-typed field, and that field must lead to a
        // TextLayoutDelegate; any Throwable along the way also gives null.
        TextLayoutDelegate textDelegate = null;

        try {
            Object stateObj = null;

            if (obj instanceof ActionHolder) {
                try {
                    stateObj = ((ActionHolder) obj).getAction();
                } catch (Throwable e1) {
                    // fall back to the first field that is not a plain value
                    for (Field f : obj.getClass().getDeclaredFields()) {
                        Class<?> ft = f.getType();
                        // String and the primitive int, float, double and long fields are skipped,
                        // and the first other declared field is taken even when its value is null.
                        if (ft == String.class || ft == int.class || ft == float.class
                                || ft == double.class || ft == long.class) continue;
                        f.setAccessible(true);
                        stateObj = f.get(obj);
                        break;
                    }
                }
            }

            if (stateObj == null) return null;

            Object tcObj = null;
            for (Field f : stateObj.getClass().getDeclaredFields()) {
                // Fields are matched on a type name that contains "TextController", and only the
                // first match is used.
                if (f.getType().getName().contains("TextController")) {
                    f.setAccessible(true);
                    tcObj = f.get(stateObj);
                    break;
                }
            }

            if (tcObj != null) {
                // Follows the path state then textDelegate on the controller; a result of any
                // other type is discarded.
                Object tdObj = ReflectionUtil.readField(tcObj, "state", "textDelegate");
                if (tdObj instanceof TextLayoutDelegate) {
                    textDelegate = (TextLayoutDelegate) tdObj;
                }
            }
        }
        catch (Throwable ignored) { }

        return textDelegate;
    }

    /**
     * Returns the "$coercedProgress" value directly when it is a Float, otherwise follows
     * "$progress" twice; the result may still be a non-Float, so callers check its type.
     */
    private static Object unwrapProgress(Object val) {

        val = ReflectionUtil.readField(val, "$coercedProgress");

        if (val == null) {
            return null;
        }
        if (!(val instanceof Float)) {
            // read the progress value from the nested holder
            val = ReflectionUtil.readField(val, "$progress", "$progress");
        }
        return val;
    }

    @Nullable
    private static Object findInspectableValue(String label, InspectableInfo obj) {

        try {

            Iterator<InspectableElement> elements = obj.getInspectableElements().iterator();

            while (elements.hasNext()) {
                InspectableElement entry = elements.next();
                if (label.equals(entry.getName())) {
                    return entry.getValue();
                }
            }
        }
        catch (Throwable ignored) { }

        return null;
    }

    /**
     * Each brush color is unwrapped from its "value" long and converted to ARGB; results that are
     * not an Integer, or are 0 (fully transparent), are left out, so the list can be shorter than
     * the brush's own color list or empty.
     */
    private static List<Integer> extractGradientColors(Brush brush) {

        List<Object> colors = (List<Object>) ReflectionUtil.readField(brush, "colors");
        List<Integer> sanitized = new ArrayList<>();

        for (int i = 0; i < colors.size(); i++) {
            Object colorVal = ReflectionUtil.readField(colors.get(i), "value");
            Object argb = ReflectionUtil.toArgb((long) colorVal);
            if (!(argb instanceof Integer)) {
                continue;
            }
            int color = (int) argb;
            if (color == 0) {
                continue;
            }
            sanitized.add(color);
        }
        return sanitized;
    }

    private static void reportTextField(LayoutNode node) {

        // Depth-first search over child layout nodes; a node whose measure policy text contains
        // "CoreTextField" is registered by its hash code.
        for (LayoutNode child : LayoutNodes.getChildren(node)) {

            if (child.getMeasurePolicy().toString().contains("CoreTextField")) {
                AgentHolder.getInstance().getTextFieldRegistry().register(child.hashCode());
                // This return stops only the current level, so callers higher in the recursion
                // keep scanning their remaining children and matches in separate subtrees are each
                // registered.
                return;
            }
            else {
                reportTextField(child);
            }
        }
    }

    private static void applyShapeCorners(LayoutNode node, DrawState style, Object shapeObj) {

        // Shapes that are not a CornerShape, including null, leave the style unchanged.
        if (shapeObj instanceof CornerShape) {
            CornerShape shape = (CornerShape) shapeObj;
            Density2 density2 = node.getDensity();
            // Radii are computed from the style size after scaleSize and from the node's density;
            // the list is then copied into a Float array for addCornerRadii.
            List<Float> cornerSizes = ShapeUtil.getCornerRadii((float) DrawableUtil.scaleSize((double) style.width),
                    (float) DrawableUtil.scaleSize((double) style.height), density2, shape);

            Float[] spacers = new Float[cornerSizes.size()];
            cornerSizes.toArray(spacers);

            StyleBuilder builder = style.getStyles();
            builder.addCornerRadii(spacers, style);

            style.markDirty();
        }
    }

    /**
     * The named branches exclude each other, but the InspectableInfo shadow check at the end runs
     * after whichever branch was taken.
     */
    public static void applyModifier(ImageRequest image, DrawState style, Modifier modifier) {

        String name = modifier.getClass().getSimpleName();

        if (DrawableUtil.isAnyOf(name, new String[] {"Background", "BackgroundElement"})) {

            Object color = ReflectionUtil.readField(modifier, "color");
            Object brush = ReflectionUtil.readField(modifier, "brush");
            Object shape = ReflectionUtil.readField(modifier, "shape");

            // A gradient brush and a solid color are handled independently, so one modifier can
            // add both a gradient style and a backgroundColor.
            if (brush instanceof Brush) {

                if (brush instanceof LinearGradient) {

                    LinearGradient linearGradient = (LinearGradient) brush;
                    List<Integer> colors = extractGradientColors(linearGradient);

                    if (!colors.isEmpty()) {
                        // linear-gradient(<angle>, <colors>)

                        int[] gradient = new int[colors.size()];
                        for (int i = 0; i < gradient.length; i++) {
                            gradient[i] = colors.get(i);
                        }

                        StyleBuilder styles = style.getStyles();
                        Long start = (Long) ReflectionUtil.readField(linearGradient, "start");
                        Long end = (Long) ReflectionUtil.readField(linearGradient, "end");
                        OffsetCompanion offsetCompanion = OffsetCompanion.INSTANCE;

                        // offsets pack x into the high 32 bits and y into the low 32 bits
                        float startX = Float.intBitsToFloat((int) (start >> 32));
                        float startY = Float.intBitsToFloat((int) (long) start);
                        float endX = Float.intBitsToFloat((int) (end >> 32));
                        float endY = Float.intBitsToFloat((int) (long) end);

                        // The angle is measured from the start offset to the end offset, then
                        // shifted by 90 degrees: start (0,0) and end (100,0) give 0 + 90 = 90,
                        // while end (0,100) gives 90 + 90 = 180, matching CSS angles where 90deg
                        // points right and 180deg points down. The degrees are truncated toward
                        // zero before the shift.
                        double radians = Math.atan2(endY - startY, endX - startX);
                        int angle = (int) Math.toDegrees(radians) + 90;

                        styles.addLinearGradient(angle, gradient);
                    }
                }
                else if (brush instanceof RadialGradient) {

                    List<Integer> colors = extractGradientColors((RadialGradient) brush);
                    if (!colors.isEmpty()) {
                        // radial-gradient(<colors.join>)
                        int[] gradient = new int[colors.size()];
                        // Filling from the end still puts each color at its own index, so the
                        // order matches the brush.
                        for (int i = gradient.length -1; i >= 0; i--) {
                            gradient[i] = colors.get(i);
                        }

                        StyleBuilder styles = style.getStyles();
                        StringBuilder gradBuilder = new StringBuilder("radial-gradient(");

                        // Colors are joined with commas and no spaces, giving for two colors
                        // "radial-gradient(c1,c2)" with no center or radius.
                        for (int i = 0; i < gradient.length; i++) {
                            gradBuilder.append(DrawableUtil.toColorString(gradient[i]));
                            if (i < gradient.length - 1) {
                                gradBuilder.append(",");
                            }
                        }
                        styles.put("background", gradBuilder.append(")"));
                    }
                }
            }

            if (color != null) {
                // may be a boxed long, or a wrapper holding it in "value"
                long val = (color instanceof Long) ? ((long) color) : (long) ReflectionUtil.readField(color, "value");
                Object argb = ReflectionUtil.toArgb(val);

                if (argb instanceof Integer) {
                    int c = (int) argb;
                    // A zero ARGB result leaves any earlier backgroundColor in place.
                    if (c != 0) {
                        style.backgroundColor = c;
                    }
                }
            }

            if (shape != null) {
                LayoutNode node = image.nodeRef.get();
                applyShapeCorners(node, style, shape);
            }
        }
        else if (DrawableUtil.isAnyOf(name, new String[] {"DrawContentCacheModifier", "BorderModifierNodeElement"})) {
            Object onBuildDrawCache = ReflectionUtil.readField(modifier, "onBuildDrawCache");
            Brush brush;
            OutlineShape shape;
            Object width;

            // the border values are either captured by onBuildDrawCache or held by the modifier
            if (onBuildDrawCache != null) {

                // Values read from the onBuildDrawCache lambda use captured-variable names with a
                // leading "$".
                brush = (Brush) ReflectionUtil.readField(onBuildDrawCache, "$brush");
                shape = (OutlineShape) ReflectionUtil.readField(onBuildDrawCache, "$shape");
                width = ReflectionUtil.readField(onBuildDrawCache, "$width");
            }
            else {
                brush = (Brush) ReflectionUtil.readField(modifier, "brush");
                shape = (OutlineShape) ReflectionUtil.readField(modifier, "shape");
                width = ReflectionUtil.readField(modifier, "width");
            }
            float borderWidth = (float) width;

            int borderColor = 0;

            if (brush instanceof SolidColor) {
                Object value = ReflectionUtil.readField((SolidColor) brush, "value");
                Object argb = ReflectionUtil.toArgb((long) value);

                if (argb instanceof Integer) {
                    int color = (int) argb;
                    if (color != 0) {
                        borderColor = color;
                    }
                }
            }

            // The product is non-zero only when both the color and the width are non-zero, so a
            // transparent or zero-width border adds no border style.
            if (borderColor * borderWidth != 0f) {
                style.markDirty();
                style.setBorderWidth((int) borderWidth);

                StyleBuilder borderBuilder = style.getStyles();
                borderBuilder.putWithUnit("border", borderWidth, "px solid " + DrawableUtil.toColorString(borderColor));
            }

            if (shape instanceof CornerBasedShape) {
                style.markDirty();
                CornerShape iconButtonShape = (CornerShape) shape;

                // Percent corners are measured against the shorter side: a 200 by 80 style with 50
                // percent gives round(0.5 * 80) = 40.
                int canvasWidth = Math.min(style.width, style.height);
                // [TopStart, TopEnd, BottomEnd, BottomStart]
                CornerSizeValue[] cornerSizes = new CornerSizeValue[] {
                        iconButtonShape.getTopStart(), iconButtonShape.getTopEnd(),
                        iconButtonShape.getBottomEnd(), iconButtonShape.getBottomStart()
                };

                int[] values = new int[4];
                for (int i = 0; i < 4; i++) {
                    String str = cornerSizes[i].getClass().getSimpleName();
                    // Corner size classes other than the three named ones leave their entry at 0.
                    switch (str) {
                        case "DpCornerSize":
                            float size1 = (float) ReflectionUtil.readField(cornerSizes[i], "size");
                            // Dp sizes are rounded as they are, while Px sizes first go through
                            // scalePixels.
                            values[i] = Math.round(size1);
                            break;
                        case "PxCornerSize":
                            float size2 = (float) ReflectionUtil.readField(cornerSizes[i], "size");
                            values[i] = Math.round(DrawableUtil.scalePixels(size2));
                            break;
                        case "PercentCornerSize":
                            float percent = (float) ReflectionUtil.readField(cornerSizes[i], "percent");
                            values[i] = Math.round(percent / 100 * canvasWidth);
                            break;
                    }
                }

                // When all four corners match, the array is collapsed to one value so it goes
                // through setBorderRadius with scaleSize; for example {8,8,8,8} becomes
                // setBorderRadius(scaleSize(8)), while {8,8,0,0} is written unscaled as four
                // border-radius values.
                boolean equal = true;
                for (int i = 0; i < 4; i++) {
                    equal &= values[0] == values[i];
                }

                if (equal) {
                    int equalRadius = values[0];
                    values = new int[1];
                    values[0] = equalRadius;
                }

                if (values.length == 1) {
                    style.setBorderRadius((float) DrawableUtil.scaleSize((double) values[0]));
                }
                else {
                    style.getStyles().putValues("border-radius", values);
                }
            }
        }
        else if ((image.getImage() == null || DrawableUtil.isNullOrEmpty(image.imageKey)) &&
                DrawableUtil.matchesAnyOf(name, "PainterModifier", "PainterElement", "ContentPainterElement")) {

            // Reached only when the request has no image yet or its key is empty; a request that
            // already has both keeps them.
            image.applyPainter(modifier);
        }
        else if (DrawableUtil.matchesAnyOf(name, "SimpleGraphicsLayerModifier",
                "GraphicsLayerModifierNodeElement", "GraphicsLayerElement")) {

            Object shape = ReflectionUtil.readField(modifier, "shape");
            Object shadow = ReflectionUtil.readField(modifier, "shadowElevation");

            // Only CornerShape shapes change the style; other graphics-layer shapes are ignored.
            applyShapeCorners(image.nodeRef.get(), style, shape);

            // An elevation of 1 or less adds no shadow.
            if (shadow instanceof Float && (float) shadow > 1f) {
                style.getStyles().addEffect(ShadowUtil.getShadow());
            }

            Object val = ReflectionUtil.readField(modifier, "alpha");
            if (val instanceof Float) {
                style.alpha = (float) val;
            }
        }
        else if (modifier instanceof SemanticsModifier) {
            // Assumes the request's node state is an ElementData.
            applySemantics(image, (ElementData) image.nodeState, modifier);
        }
        else if (DrawableUtil.matchesAnyOf(name, "TextAnnotatedStringElement", "TextStringSimpleElement")) {
            ((TextNode) image).setTextElement(modifier);
        }
        else if (DrawableUtil.isAnyOf(name, new String[] {"ClickableElement", "ClickableSemanticsElement",
                "SelectableElement", "ToggleableElement"})) {
            ((ElementData) image.nodeState).clickable = true;
        }
        else if (name.equals("ShimmerModifier")) {
            style.getStyles().addEffect(ShadowUtil.getShimmer());
        }
        else if (name.equals("DrawBehindElement")) {

            Object onDraw = ReflectionUtil.readField(modifier, "onDraw");

            if (onDraw != null) {

                try {

                    String funcName = onDraw.getClass().getName();

                    // Only draw lambdas whose class name contains "ProgressIndicatorKt" are
                    // handled, and any other DrawBehindElement adds nothing.
                    if (funcName.contains("ProgressIndicatorKt")) {

                        // the background color field is named differently per indicator type
                        Object backgroundColor = ReflectionUtil.readField(onDraw, "$backgroundColor");
                        if (backgroundColor == null) {
                            backgroundColor = ReflectionUtil.readField(onDraw, "$trackColor");
                        }

                        Object progress = unwrapProgress(onDraw);
                        Object indicator = ReflectionUtil.readField(onDraw, "$color");

                        Object capIndeterminate = ReflectionUtil.readField(onDraw, "$strokeCap");

                        // A stroke cap of 1 selects the isCircle case, which gives a radius of
                        // half the height; any other cap gives square ends with radius 0.
                        boolean isCircle = capIndeterminate instanceof Integer && (int) capIndeterminate == 1;
                        // Nothing is drawn unless both a background or track color and a stroke
                        // cap were found.
                        if (backgroundColor != null && capIndeterminate != null) {

                            style.backgroundColor = ColorKt.toArgb_8_81llA(Color.i(LongValues.unbox((Long) backgroundColor)));

                            style.radius = isCircle ? (float) DrawableUtil.scaleSize((double) (style.height / 2.0F)) : 0f;

                            if ((progress instanceof Float) && indicator != null) {

                                // The filled part is a fraction of the style width: width 200 and
                                // progress 0.35 give 70, which is scaled and placed at the origin
                                // as a child with the same radius as the track.
                                int progWidth = (int) (style.width * (float) progress);

                                BoundsRect child = new BoundsRect(0.0F, 0.0F, (float) DrawableUtil.scaleSize((double) progWidth),
                                        (float) DrawableUtil.scaleSize((double) style.height));
                                DrawState progStyle = new DrawState(null, child, new int[] {0, 0});

                                progStyle.backgroundColor = ColorKt.toArgb_8_81llA(Color.i(LongValues.unbox((Long) indicator)));
                                progStyle.radius = style.radius;

                                // A later progress indicator replaces any child set earlier on
                                // this style.
                                style.child = progStyle;
                            }
                        }
                    }
                }
                catch (Throwable ignored) { }
            }
        }
        else if ("ScrollableElement".equals(name)) {

            NodeState data = image.nodeState;

            Object scrollState = ReflectionUtil.readField(modifier, "state");

            if (scrollState != null && data instanceof ScrollNode) {

                ScrollNode setData = (ScrollNode) data;

                Object orientation = ReflectionUtil.readField(modifier, "orientation");
                // Any orientation other than Horizontal, including a missing one, is recorded as
                // vertical.
                boolean isVertical = orientation != Orientation.Horizontal;
                setData.vertical = isVertical;

                if (scrollState instanceof ScrollStateHolder) {
                    setData.setScrollState((ScrollStateHolder) scrollState);

                    try {
                        // Tracking starts only while a session exists, and tracking errors do not
                        // stop the modifier from being applied.
                        Session session = AgentHolder.getInstance().getSession();
                        if (session != null) {
                            ScrollTracker2.track(session, setData);
                        }
                    }
                    catch (Throwable ignored) { }
                }
            }
        }

        if (modifier instanceof InspectableInfo) {
            InspectableInfo inspectable = (InspectableInfo) modifier;

            String nameFallback = inspectable.getNameFallback();

            // Runs for any InspectableInfo modifier whatever branch was taken above, so a graphics
            // layer with elevation can also add a second shadow effect here.
            if ("shadow".equals(nameFallback)) {
                Object elevation = findInspectableValue("elevation", inspectable);

                if (elevation instanceof DimensionProvider) {
                    DimensionProvider elevDp = (DimensionProvider) elevation;
                    float elev = elevDp.getValue();

                    if (elev > 1) {
                        style.getStyles().addEffectWithValues(ShadowUtil.getShadow(), new int[0]);
                    }
                }
            }
        }

    }

    public static void applySemantics(@Nullable ImageRequest image, ElementData data, Modifier modifier) {

        // Entries are matched by substring on the key's text, and the first matching branch wins.
        // Values are list-like and print in brackets, so the brackets are removed: a value of
        // [Submit] becomes Submit.
        Iterator<?> values = ((SemanticsModifier) modifier).getSemanticsConfiguration().iterator();
        String key;

        while (values.hasNext()) {

            Map.Entry<?, ?> next = (Map.Entry<?, ?>) values.next();
            key = ((PropertyKey) next.getKey()).toString();

            if (key.endsWith("TestTag")) {
                key = next.getValue().toString().replace("[", "").replace("]", "");
                // A test tag and a content description both write the label, so whichever entry
                // comes later in the configuration decides it.
                data.label = key;
            }
            else if (key.contains("ContentDescription")) {

                MaskConfig maskConfig = AgentHolder.getInstance().getMaskConfig();
                String masked = next.getValue().toString().replace("[", "").replace("]", "");

                // A description that the mask configuration flags is not stored, so the label
                // keeps any earlier value.
                if (!maskConfig.shouldMask(masked)) {
                    data.label = masked;
                }
            }
            else if (key.contains("Role")) {
                String role = next.getValue().toString();
                data.role = role.replace("[", "").replace("]", "");
            }
            else if (key.contains("Password")) {
                // A password entry marks the text field found below this element's node rather
                // than the element itself.
                reportTextField(data.nodeRef.get());
            }
            else if (key.contains("GetTextLayoutResult")) {
                Object val = next.getValue();
                // The text delegate is kept only for text requests; other requests ignore this
                // entry.
                if (image instanceof TextNode) {
                    ((TextNode) image).textDelegate = findTextDelegate(val);
                }
            }
            else if (key.contains("OnClick")) {
                data.clickable = true;
            }
            else if (((PropertyKey) next.getKey()).toString().contains("ScrollAxisRange") && data instanceof ScrollNode) {

                ScrollNode set = (ScrollNode) data;

                // Only the first scroll-axis entry is used; later ones, such as the other axis,
                // are skipped once axisRegistered is set.
                if (!set.axisRegistered) {
                    set.axisRegistered = true;

                    Object v1 = next.getValue();
                    // The scroll state sits under value then $state, with one more $state step
                    // when that still is not a ScrollStateHolder.
                    Object state = ReflectionUtil.readField(v1, "value", "$state");

                    if (state != null && !(state instanceof ScrollStateHolder)) {
                        state = ReflectionUtil.readField(state, "$state");
                    }
                    // Keys that contain "Horizontal" mark the element as horizontal, and all
                    // others mark it as vertical.
                    set.vertical = !key.contains("Horizontal");

                    if (state instanceof ScrollStateHolder) {
                        set.setScrollState((ScrollStateHolder) state);

                        try {
                            Session session = AgentHolder.getInstance().getSession();
                            if (session != null) {
                                ScrollTracker2.track(session, set);
                            }
                        }
                        catch (Throwable ignored) { }
                    }
                }
            }
            else if (key.contains("LanvoTroMask")) {
                // These three flags come from the library's own semantics keys and are only ever
                // set to true here.
                data.masked = true;
            }
            else if (key.contains("LanvoTroEncrypt")) {
                data.encrypted = true;
            }
            else if (key.contains("LanvoTroWhitelist")) {
                data.whitelisted = true;
            }
        }
    }

    // replaces the field's state with a wrapper and registers the callback on it
    public static void wrapStateField(Object instance, Field field, final ObserverCallback<Object> observerCallback) {

        try {
            field.setAccessible(true);
            Object o = field.get(instance);

            StateWrapper wrappedState = null;
            // A plain Compose state is wrapped, an existing StateWrapperImpl is reused and gets
            // one more observer, and a flow gets a read-only wrapper; any other value leaves the
            // field untouched.
            if (o instanceof androidx.compose.runtime.n && !(o instanceof StateWrapperImpl)) {
                wrappedState = new StateWrapperImpl<>((androidx.compose.runtime.n) o);
            }
            else if (o instanceof StateWrapperImpl) {
                wrappedState = (StateWrapper) o;
            }
            else if (FlowDetector.isFlow(o)) {
                wrappedState = new ReadOnlyStateWrapper((FlowSource) o);
            }

            if (wrappedState != null) {
                // The wrapper is stored in the field before the observer is added, so later reads
                // through the field go through the wrapper.
                field.set(instance, wrappedState);
                wrappedState.addObserver(observerCallback);
            }
        }
        catch (Throwable ignored) { }
    }

    public static boolean hasValidProgress(Modifier modifier) {

        Object onDraw = ReflectionUtil.readField(modifier, "onDraw");
        Object val = unwrapProgress(onDraw);
        // True only for a Float progress of 0 or more: -1f fails, and NaN fails because the
        // comparison is false.
        return val instanceof Float && (float) val >= 0.0f;
    }

}
