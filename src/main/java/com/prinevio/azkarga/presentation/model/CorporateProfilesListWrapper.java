/*
 * Wraps a list of CorporateProfilesWrapper that is set once in the constructor; there is no
 * setter, and the getter returns the list exactly as stored.
 */
package com.prinevio.azkarga.presentation.model;

import java.util.List;

public class CorporateProfilesListWrapper {
    private List<CorporateProfilesWrapper> corporateProfilesList;
    public CorporateProfilesListWrapper(List<CorporateProfilesWrapper> corporateProfilesList) {
        this.corporateProfilesList = corporateProfilesList;
    }
    public List<CorporateProfilesWrapper> getCorporateProfilesList() {
        return corporateProfilesList;
    }
}
