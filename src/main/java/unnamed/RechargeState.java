package unnamed;

import java.math.BigDecimal;

/**
 * The state of a recharge being set up on a socket: what the rate offers (free, discounted,
 * subscription, promotion), the amounts the user may choose and the one chosen, and whether
 * payment is needed. StartChargingFlowViewModel fills it from the socket's rate and the recharge parameters.
 */
public class RechargeState {

    private boolean interoperable;
    private boolean advantageousFree;
    private boolean consumptionFree;
    private boolean free;
    private boolean specialPromotion;
    private boolean subscription;
    private boolean discounted;
    private int discountPercentage;
    private boolean rechargeable;
    private boolean discountedPriceZero;
    private String promotionDescription;
    private boolean withoutPromotion;
    private String promotionActiveUntil;
    private BigDecimal availableBalance;
    private String promotionName;
    private int promotionId;
    private boolean energyLimitSupported;
    private BigDecimal requiredPreauthAmount;
    private Double remainingKwhSubscription;
    private Integer minAmount;
    private Integer amountStep;
    private Integer maxAmount;
    private Boolean requiresPayment;
    private boolean withoutAmount;
    private Boolean amountLimited;
    private Double maxEnergy;
    private Integer selectedAmount;
    private Float customAmount;
    private boolean customAmountSelected;
    private Boolean energyMode = false;
    private boolean paymentSkipped;
    private int rateDiscountPercentage;
    private String priceKwhText;
    private int discountedPriceCents;
    private Double consumption;
    private String spotName;
    private int consumptionCents;

    public boolean isInteroperable() { return interoperable; }
    public void setInteroperable(boolean interoperable) { this.interoperable = interoperable; }
    public boolean isAdvantageousFree() { return advantageousFree; }
    public void setAdvantageousFree(boolean advantageousFree) { this.advantageousFree = advantageousFree; }
    public boolean isConsumptionFree() { return consumptionFree; }
    public void setConsumptionFree(boolean consumptionFree) { this.consumptionFree = consumptionFree; }
    public boolean isFree() { return free; }
    public void setFree(boolean free) { this.free = free; }
    public boolean isSpecialPromotion() { return specialPromotion; }
    public void setSpecialPromotion(boolean specialPromotion) { this.specialPromotion = specialPromotion; }
    public boolean isSubscription() { return subscription; }
    public void setSubscription(boolean subscription) { this.subscription = subscription; }
    public boolean isDiscounted() { return discounted; }
    public void setDiscounted(boolean discounted) { this.discounted = discounted; }
    public int getDiscountPercentage() { return discountPercentage; }
    public void setDiscountPercentage(int discountPercentage) { this.discountPercentage = discountPercentage; }
    public boolean isRechargeable() { return rechargeable; }
    public void setRechargeable(boolean rechargeable) { this.rechargeable = rechargeable; }
    public boolean isDiscountedPriceZero() { return discountedPriceZero; }
    public void setDiscountedPriceZero(boolean discountedPriceZero) { this.discountedPriceZero = discountedPriceZero; }
    public String getPromotionDescription() { return promotionDescription; }
    public void setPromotionDescription(String promotionDescription) { this.promotionDescription = promotionDescription; }
    public boolean isWithoutPromotion() { return withoutPromotion; }
    public void setWithoutPromotion(boolean withoutPromotion) { this.withoutPromotion = withoutPromotion; }
    public String getPromotionActiveUntil() { return promotionActiveUntil; }
    public void setPromotionActiveUntil(String promotionActiveUntil) { this.promotionActiveUntil = promotionActiveUntil; }
    public BigDecimal getAvailableBalance() { return availableBalance; }
    public void setAvailableBalance(BigDecimal availableBalance) { this.availableBalance = availableBalance; }
    public String getPromotionName() { return promotionName; }
    public void setPromotionName(String promotionName) { this.promotionName = promotionName; }
    public int getPromotionId() { return promotionId; }
    public void setPromotionId(int promotionId) { this.promotionId = promotionId; }
    public boolean isEnergyLimitSupported() { return energyLimitSupported; }
    public void setEnergyLimitSupported(boolean energyLimitSupported) { this.energyLimitSupported = energyLimitSupported; }
    public BigDecimal getRequiredPreauthAmount() { return requiredPreauthAmount; }
    public void setRequiredPreauthAmount(BigDecimal requiredPreauthAmount) { this.requiredPreauthAmount = requiredPreauthAmount; }
    public Double getRemainingKwhSubscription() { return remainingKwhSubscription; }
    public void setRemainingKwhSubscription(Double remainingKwhSubscription) { this.remainingKwhSubscription = remainingKwhSubscription; }
    public void setInitialAmount(Integer initialAmount) { this.selectedAmount = initialAmount; }
    public Integer getMinAmount() { return minAmount; }
    public void setMinAmount(Integer minAmount) { this.minAmount = minAmount; }
    public Integer getAmountStep() { return amountStep; }
    public void setAmountStep(Integer amountStep) { this.amountStep = amountStep; }
    public Integer getMaxRechargeAmount() { return maxAmount; }
    public void setMaxRechargeAmount(Integer maxRechargeAmount) { this.maxAmount = maxRechargeAmount; }
    public Integer getMaxAmount() { return maxAmount; }
    public void setMaxAmount(Integer maxAmount) { this.maxAmount = maxAmount; }
    public Boolean getRequiresPayment() { return requiresPayment; }
    public void setRequiresPayment(Boolean requiresPayment) { this.requiresPayment = requiresPayment; }
    public boolean isWithoutAmount() { return withoutAmount; }
    public void setWithoutAmount(boolean withoutAmount) { this.withoutAmount = withoutAmount; }
    public Boolean isAmountLimited() { return amountLimited; }
    public void setAmountLimited(Boolean amountLimited) { this.amountLimited = amountLimited; }
    public Double getMaxEnergy() { return maxEnergy; }
    public void setMaxEnergy(Double maxEnergy) { this.maxEnergy = maxEnergy; }
    public Integer getSelectedAmount() { return selectedAmount; }
    public void setSelectedAmount(Integer selectedAmount) { this.selectedAmount = selectedAmount; }
    public Float getCustomAmount() { return customAmount; }
    public void setCustomAmount(Float customAmount) { this.customAmount = customAmount; }
    public boolean isCustomAmount() { return customAmountSelected; }
    public void setCustomAmountSelected(boolean customAmountSelected) { this.customAmountSelected = customAmountSelected; }
    public Integer getDefaultAmount() { return selectedAmount; }
    public Boolean isEnergyMode() { return energyMode; }
    public void setEnergyMode(Boolean energyMode) { this.energyMode = energyMode; }
    public boolean isPaymentSkipped() { return paymentSkipped; }
    public void setPaymentSkipped(boolean paymentSkipped) { this.paymentSkipped = paymentSkipped; }
    public int getRateDiscountPercentage() { return rateDiscountPercentage; }
    public void setRateDiscountPercentage(int rateDiscountPercentage) { this.rateDiscountPercentage = rateDiscountPercentage; }
    public String getPriceKwhText() { return priceKwhText; }
    public void setPriceKwhText(String priceKwhText) { this.priceKwhText = priceKwhText; }
    public int getDiscountedPriceCents() { return discountedPriceCents; }
    public void setDiscountedPriceCents(int discountedPriceCents) { this.discountedPriceCents = discountedPriceCents; }
    public Double getConsumption() { return consumption; }
    public void setConsumption(Double consumption) { this.consumption = consumption; }
    public String getSpotName() { return spotName; }
    public void setSpotName(String spotName) { this.spotName = spotName; }
    public int getConsumptionCents() { return consumptionCents; }
    public void setConsumptionCents(int consumptionCents) { this.consumptionCents = consumptionCents; }

    // The names the amount screen (StartChargingSelectAmountFragment) reads: amounts are in cents,
    // the unit price is the kWh price in cents and the fixed step the discounted one.
    public Integer getMinProgress() { return minAmount; }
    public Integer getMaxProgress() { return maxAmount; }
    public Integer getStepProgress() { return amountStep; }
    public Integer getAmount() { return selectedAmount; }
    public void setAmount(Integer amount) { this.selectedAmount = amount; }
    public Integer getUnitPrice() { return consumptionCents; }
    public Integer getFixedStep() { return discountedPriceCents; }
    public boolean isDiscountActive() { return discounted; }
    public Double getEnergyLimit() { return maxEnergy; }
    public boolean isAffectedByDiscountPlan() { return subscription; }
    public boolean isPaymentRequired() { return Boolean.TRUE.equals(requiresPayment); }
    public boolean isAmountExhausted() { return withoutAmount; }
    public BigDecimal getRemainingAmount() { return availableBalance; }
    public String getExpirationDate() { return promotionActiveUntil; }
    public String getDiscountName() { return promotionName; }
    public boolean isFreeCharge() { return free; }
    public boolean isFreeLimitedCharge() { return advantageousFree; }
    public int getStatusCode() { return promotionId; }
    // Interoperable charge (StartChargingInteropFragment): free by zero consumption, free by a
    // 100% promotion, the promotion's percent, name and end date, and the amounts to show.
    public boolean isExpired() { return consumptionFree; }
    public boolean isUnlimited() { return free; }
    public Integer getLimitPercent() { return discountPercentage; }
    public String getExpiryDate() { return promotionActiveUntil; }
    public String getTariffName() { return promotionName; }
    public boolean isDisabled() { return !energyLimitSupported; }
    public boolean isAdvantageous() { return advantageousFree; }
    public BigDecimal getTotalAmount() { return requiredPreauthAmount; }
    public int getDiscountPercent() { return discountedPriceCents; }
}
