/*
 * Gives an element the source file it comes from. NO_SOURCE is a shared instance whose
 * getContainingFile returns SourceFile.NO_SOURCE_FILE and whose toString is "NO_SOURCE".
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceFile;
import org.jetbrains.annotations.NotNull;

public interface SourceElement {
   SourceElement NO_SOURCE = new SourceElement() {
      @NotNull
      public SourceFile getContainingFile() {
         SourceFile file = SourceFile.NO_SOURCE_FILE;
         // Keeps the @NotNull promise: a null constant ends in an IllegalStateException instead of
         // a null return.
         if (file == null) {
            reportNull(0);
         }

         return file;
      }

      public String toString() {
         return "NO_SOURCE";
      }

      // fails when the @NotNull method above would return null
      public static void reportNull(int index) {
         String message = String.format("@NotNull method %s.%s must not return null", "kotlin/reflect/jvm/internal/impl/descriptors/SourceElement$1", "getContainingFile");
         throw new IllegalStateException(message);
      }
   };

   @NotNull
   SourceFile getContainingFile();
}
