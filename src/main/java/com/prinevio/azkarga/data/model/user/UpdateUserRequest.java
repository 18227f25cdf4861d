/*
 * Pairs a keyCode with a byte array; the constructor, the setter and the getter pass the array
 * reference through without copying, so changes made by any holder of the array show through this
 * object.
 */
package com.prinevio.azkarga.data.model.user;

public class UpdateUserRequest {

    private String keyCode;
    private byte[] profilePicture;


    public UpdateUserRequest(String keyCode, byte[] profilePicture) {
        this.keyCode = keyCode;
        this.profilePicture = profilePicture;
    }

    public String getKeyCode() {
        return keyCode;
    }

    public byte[] getProfilePicture() {
        return profilePicture;
    }

    public void setKeyCode(String keyCode) {
        this.keyCode = keyCode;
    }

    public void setProfilePicture(byte[] profilePicture) {
        this.profilePicture = profilePicture;
    }
}
