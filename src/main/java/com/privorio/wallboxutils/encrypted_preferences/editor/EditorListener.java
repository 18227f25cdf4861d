/*
 * Declares one callback, onSave, that receives a list of strings.
 */
package com.privorio.wallboxutils.encrypted_preferences.editor;

import java.util.List;

public interface EditorListener {
    void onSave(List<String> list);
}
