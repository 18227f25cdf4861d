package co.ralbevio.mobile.push.sdk.api.attribute;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.OperationCallback;

import java.util.List;

/**
 * Sends attribute changes to the push backend at once and reports the result to a callback.
 */
public interface AttributesClient {

    void deleteChannelAttributes(Context context, List<String> attrKeys, OperationCallback<AttributesOperation> callback);

    void deleteUserAttributes(Context context, List<String> attrKeys, OperationCallback<AttributesOperation> callback);

    void setUserAttributes(Context context, List<Attribute> attrList, OperationCallback<AttributesOperation> callback);

    void updateChannelAttributes(Context context, List<Attribute> attrList, OperationCallback<AttributesOperation> callback);

    void updateUserAttributes(Context context, List<Attribute> attrList, OperationCallback<AttributesOperation> callback);
}
