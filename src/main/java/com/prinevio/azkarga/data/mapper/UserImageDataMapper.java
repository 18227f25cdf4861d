/*
 * Wraps the picture from an image check response in a UserImage, copying that single field; the
 * response must be non-null.
 */
package com.prinevio.azkarga.data.mapper;

import com.prinevio.azkarga.data.model.user.CheckUserImageResponse;
import com.prinevio.azkarga.domain.model.UserImage;

public class UserImageDataMapper {

    public UserImage map(CheckUserImageResponse checkUserImageResponse) {
        UserImage userImage = new UserImage();
        userImage.setImgPicture(checkUserImageResponse.getImgFoto());
        return userImage;
    }

}
