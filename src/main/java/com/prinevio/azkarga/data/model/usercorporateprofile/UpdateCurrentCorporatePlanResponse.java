/*
 * Declares an empty class with no fields and no behaviour.
 */
package com.prinevio.azkarga.data.model.usercorporateprofile;

public class UpdateCurrentCorporatePlanResponse {
}
