/*
 * Builds the private and public contact requests from an Issue and the location fields the caller
 * passes in. Both methods read the same values and turn the numeric issue type into text. They
 * differ only in the request class they build and the order of the constructor arguments, so a new
 * field must be placed correctly in each.
 */
package com.prinevio.azkarga.data.mapper;

import com.prinevio.azkarga.data.model.contact.ContactPrivateRequest;
import com.prinevio.azkarga.data.model.contact.ContactPublicRequest;
import com.prinevio.azkarga.domain.model.Issue;
import com.prinevio.azkarga.domain.model.IssueType;

import unnamed.TextNormalizer;

public class IssueDataMapper {

  public ContactPrivateRequest mapPrivate(Issue entity, Double latitude, Double longitude, String streetName,
                                     String locationName, String zipCode) {
    // The issue type is an index into IssueType.values(), so 0 picks the first constant. That
    // constant's lowercased name is passed through TextNormalizer. A number outside the enum's
    // range throws ArrayIndexOutOfBoundsException, and the same holds in mapPublic.
    return new ContactPrivateRequest(
        entity.getAdjunctImages(),
        TextNormalizer.normalize(IssueType.values()[entity.getIssueType()].name().toLowerCase()),
        entity.getEmail(),
        entity.getMessage(),
        entity.getIdCUPR(),
        entity.isIndInteroperable(),
        latitude,
        longitude,
        streetName,
        entity.getName(),
        locationName,
        zipCode,
        entity.getPhone());
  }

  public ContactPublicRequest mapPublic(Issue entity, Double latitude, Double longitude, String streetName,
                                   String locationName, String zipCode) {
    return new ContactPublicRequest(
        entity.getAdjunctImages(),
        TextNormalizer.normalize(IssueType.values()[entity.getIssueType()].name().toLowerCase()),
        entity.getEmail(),
        entity.getMessage(),
        latitude,
        longitude,
        streetName,
        entity.getName(),
        locationName,
        zipCode,
        entity.getPhone(),
        entity.getIdCUPR(),
        entity.isIndInteroperable());
  }


}
