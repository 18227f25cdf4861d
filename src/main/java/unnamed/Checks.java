package unnamed;

public final class Checks {
    /**
     * Throws IllegalArgumentException; the message goes through String.valueOf, so a null message
     * becomes the text "null".
     */
    public static void checkArgument(boolean paramBoolean, Object paramObject) {
        if (!paramBoolean) {
            throw new IllegalArgumentException(String.valueOf(paramObject));
        }
    }

    public static void checkArgumentFormatted(boolean paramBoolean, String paramString, Object... paramVarArgs) {
        if (!paramBoolean) {
            throw new IllegalArgumentException(format(paramString, paramVarArgs));
        }
    }

    /**
     * Returns the argument unchanged, so the check can sit inside an assignment.
     */
    public static <T> T checkNotNull(T paramT, Object paramObject) {
        if (paramT == null) {
            throw new NullPointerException(String.valueOf(paramObject));
        }
        return paramT;
    }

    // Replaces each "%s" in order; surplus arguments are appended in brackets.
    public static String format(String paramString, Object... paramVarArgs) {
        // With a null argument array the template comes back as is, "%s" markers included.
        if (paramVarArgs == null) {
            return paramString;
        }
        // The 16 extra characters per argument only size the buffer; longer values just make it
        // grow.
        StringBuilder stringBuilder = new StringBuilder(paramString.length() + paramVarArgs.length * 16);
        int i = 0;
        int m = 0;
        while (i < paramVarArgs.length) {
            int k = paramString.indexOf("%s", m);
            int j = k;
            // Markers left over once the arguments run out stay in the output as a literal "%s".
            if (k == -1) {
                break;
            }
            stringBuilder.append(paramString, m, k).append(paramVarArgs[i]);
            j += 2;
            i++;
            m = j;
        }
        stringBuilder.append(paramString, m, paramString.length());
        // Example: format("a=%s b=%s", 1, 2, 3) gives "a=1 b=2 [3]".
        if (i < paramVarArgs.length) {
            stringBuilder.append(" [").append(paramVarArgs[i]);
            for (m = i + 1; m < paramVarArgs.length; m++) {
                stringBuilder.append(", ").append(paramVarArgs[m]);
            }
            stringBuilder.append(']');
        }
        return stringBuilder.toString();
    }
}
