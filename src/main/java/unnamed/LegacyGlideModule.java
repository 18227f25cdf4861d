/*
 * Deprecated Glide module contract with two hooks: one applies options, the other registers
 * components into a Registry.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.Registry;

@Deprecated
public interface LegacyGlideModule {
    void applyOptions(Context paramContext, com.bumptech.glide.b paramb);

    void registerComponents(Context paramContext, com.bumptech.glide.a parama, Registry paramRegistry);
}
