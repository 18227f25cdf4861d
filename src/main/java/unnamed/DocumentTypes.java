package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class DocumentTypes {
    /**
     * Builds a new list on every call, in a fixed order. Names and hints are resolved through the
     * given context, so they follow its current locale.
     */
    public static List<DocumentType> getDocumentTypes(Context context) {
        List<DocumentType> types = new ArrayList<>();
        // The last argument is a regular expression of digits. For example, \\d{3,12} accepts 3 to
        // 12 digits when matched against the whole input.
        types.add(new DocumentType(2131231194, context.getString(2131953816), context.getString(2131953893), "\\d{9}"));
        types.add(new DocumentType(2131230928, context.getString(2131953814), context.getString(2131953891), "\\d{8}"));
        types.add(new DocumentType(2131230918, context.getString(2131953813), context.getString(2131953890), "\\d{3,12}"));
        types.add(new DocumentType(2131230981, context.getString(2131953815), context.getString(2131953892), "\\d{8,12}"));
        types.add(new DocumentType(2131231208, context.getString(2131953817), context.getString(2131953894), "\\d{9}"));
        types.add(new DocumentType(2131232576, context.getString(2131953818), context.getString(2131953895), "\\d{7,10}"));
        types.add(new DocumentType(2131232577, context.getString(2131953819), context.getString(2131953896), "\\d{8,12}"));
        types.add(new DocumentType(2131232628, context.getString(2131953820), context.getString(2131953897), "\\d{9}"));
        types.add(new DocumentType(2131232934, context.getString(2131953821), context.getString(2131953898), "\\d{9}"));
        // Unlike the others, this pattern carries its own ^ and $ anchors. It accepts exactly 7, 9
        // or 10 digits, so 8 digits fail.
        types.add(new DocumentType(2131232574, context.getString(2131953822), context.getString(2131953899), "((^[0-9]{7})|(^[0-9]{9})|(^[0-9]{10}))$"));
        types.add(new DocumentType(2131233101, context.getString(2131953823), context.getString(2131953900), "\\d{9}"));

        return types;
    }
}
