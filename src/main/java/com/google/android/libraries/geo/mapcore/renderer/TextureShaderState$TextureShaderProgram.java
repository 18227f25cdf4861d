/*
 * Describes a shader program whose four attribute names come from fa's ey, with a literal string
 * in slot 1 so that attrs.b and attrs.c stay at positions 2 and 3. Nothing is linked here. c
 * receives a program id and fills the inherited x plus a, b and c from the four names in fa's ez,
 * so these fields read 0 until c has run.
 */
package com.google.android.libraries.geo.mapcore.renderer;

import com.google.android.libraries.navigation.UsedByReflection;

@UsedByReflection
public class TextureShaderState$TextureShaderProgram extends ei {
    public int c;
    private final fa d;
    public int a;
    private final String[] e;
    public int b;

    public TextureShaderState$TextureShaderProgram() {
        String[] strArr = new String[4];
        d = new fa();
        ey attrs = d.d;
        strArr[0] = attrs.a;
        strArr[1] = "unused";
        strArr[2] = attrs.b;
        strArr[3] = attrs.c;
        e = strArr;
    }

    @Override // com.google.android.libraries.geo.mapcore.renderer.ei
    public final String b() {
        return d.a;
    }

    @Override // com.google.android.libraries.geo.mapcore.renderer.ei
    public final String a() {
        return d.b;
    }

    @Override // com.google.android.libraries.geo.mapcore.renderer.ei
    public final String[] d() {
        return e;
    }

    @Override // com.google.android.libraries.geo.mapcore.renderer.ei
    public final void c(bw glContext, int i) {
        ez loc = d.c;
        int location = glContext.b(i, loc.a);
        x = location;
        a = glContext.b(i, loc.b);
        b = glContext.b(i, loc.c);
        c = glContext.b(i, loc.d);
    }
}
