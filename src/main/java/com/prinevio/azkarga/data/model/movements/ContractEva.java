/*
 * Groups a contract's company name with its PlanEva plan, both plain mutable properties.
 */
package com.prinevio.azkarga.data.model.movements;

public class ContractEva {

    private String company;
    private PlanEva plan;

    public String getCompany() {
        return company;
    }

    public PlanEva getPlan() {
        return plan;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setPlan(PlanEva plan) {
        this.plan = plan;
    }
}
