package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.contact.ContactPrivateRequest;
import com.prinevio.azkarga.data.model.contact.ContactPublicRequest;

import okhttp3.ResponseBody;

import unnamed.b53;
import unnamed.k63;
import unnamed.y63;

/**
 * Contact endpoints. The public and private forms post to the same path without a token, and only
 * the body type differs.
 */
public interface IssueApi {

    @y63("appbuzoncontacto/contactar")
    b53<ResponseBody> contactPublic(@k63 ContactPublicRequest cpr);

    @y63("appbuzoncontacto/contactar")
    b53<ResponseBody> contactPrivate(@k63 ContactPrivateRequest cpr);

}
