/*
 * Converts domain corporate profiles into presentation wrappers, copying each field one for one.
 * For lists, it orders profiles so those in use come first.
 */
package unnamed;

import com.prinevio.azkarga.data.model.usercorporateprofile.UserCorporateProfile;
import com.prinevio.azkarga.presentation.model.CorporateProfilesWrapper;

import java.util.ArrayList;
import java.util.List;

public class CorporateProfileMapper {

    /**
     * Copies the fields directly; domain must be non-null.
     */
    public CorporateProfilesWrapper toWrapper(UserCorporateProfile domain) {
        CorporateProfilesWrapper wrapper = new CorporateProfilesWrapper();
        wrapper.setOpeProfileId(domain.getOpeProfileId());
        wrapper.setPlanName(domain.getPlanName());
        wrapper.setCompanyName(domain.getCompanyName());
        wrapper.setRegistrationDate(domain.getRegistrationDate());
        wrapper.setUsedKwh(domain.getUsedKwh());
        wrapper.setUrlTerms(domain.getUrlTerms());
        wrapper.setInUse(domain.getInUse());
        wrapper.setAcceptedGdpr(domain.getAcceptedGdpr());
        wrapper.setUrlData(domain.getUrlData());
        wrapper.setUrlPurpose(domain.getUrlPurpose());
        wrapper.setKwhAvailable(domain.getKwhAvailable());
        wrapper.setPeriodStartDate(domain.getPeriodStartDate());
        wrapper.setPeriodEndDate(domain.getPeriodEndDate());
        return wrapper;
    }

    public List<CorporateProfilesWrapper> toWrappers(List<UserCorporateProfile> domains) {
        List<CorporateProfilesWrapper> wrappers = new ArrayList<>();
        // Sorts the caller's list in place, so the caller's list must be mutable and will see the
        // new order. Comparing o2 against o1 puts true before false. List.sort is stable, so the
        // original order is kept within each group.
        domains.sort((o1, o2) -> Boolean.compare(o2.getInUse(), o1.getInUse()));
        for (UserCorporateProfile domain : domains) {
            CorporateProfilesWrapper wrapper = toWrapper(domain);
            wrappers.add(wrapper);
        }
        return wrappers;
    }

    /**
     * Same as toWrappers, including the in-place sort of the given list.
     */
    public List<CorporateProfilesWrapper> map(List<UserCorporateProfile> domains) {
        return toWrappers(domains);
    }
}
