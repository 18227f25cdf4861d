/*
 * Carries the data of one issue report: a contact name, email and phone, a free-text message, an
 * integer issue type, attached images as raw byte arrays, an idCUPR reference, an interoperability
 * flag and an Android location. It is built in one constructor call, and every field stays mutable
 * through setters.
 */
package com.prinevio.azkarga.domain.model;

import java.util.List;

public class Issue {

    private String idCUPR;
    private String name;
    private String email;
    private String phone;
    private String message;
    /**
     * A plain int; nothing in this class maps it to, or checks it against, the IssueType enum.
     */
    private int issueType;
    private List<byte[]> adjunctImages;

    private Boolean indInteroperable;
    private android.location.Location currentUserLocation;

    /**
     * Parameter order differs from field order: issueType comes before message, and idCUPR comes
     * after the images. The image list is stored by reference, so later changes the caller makes
     * to it show through getAdjunctImages.
     */
    public Issue(String name, String email, String phone, int issueType, String message, List<byte[]> adjunctImage,
                 String idCUPR, Boolean indInteroperable, android.location.Location currentUserLocation) {
        this.name = name;
        this.email = email;
        this.phone = phone;
        this.issueType = issueType;
        this.message = message;
        this.adjunctImages = adjunctImage;
        this.idCUPR = idCUPR;
        this.indInteroperable = indInteroperable;
        this.currentUserLocation = currentUserLocation;
    }

    public List<byte[]> getAdjunctImages() {
        return adjunctImages;
    }

    public android.location.Location getCurrentUserLocation() {
        return currentUserLocation;
    }

    public String getEmail() {
        return email;
    }

    public String getIdCUPR() {
        return idCUPR;
    }

    public int getIssueType() {
        return issueType;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Returns the Boolean wrapper, which is null when none was given; unboxing it in a condition
     * then throws NullPointerException.
     */
    public Boolean isIndInteroperable() {
        return indInteroperable;
    }

    public void setAdjunctImages(List<byte[]> adjunctImages) {
        this.adjunctImages = adjunctImages;
    }

    public void setCurrentUserLocation(android.location.Location currentUserLocation) {
        this.currentUserLocation = currentUserLocation;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIdCUPR(String idCUPR) {
        this.idCUPR = idCUPR;
    }

    public void setIndInteroperable(Boolean indInteroperable) {
        this.indInteroperable = indInteroperable;
    }

    public void setIssueType(int issueType) {
        this.issueType = issueType;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
