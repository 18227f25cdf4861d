/*
 * Request for an order id, carrying an amount, cuprId, an interoperability flag, a movement type
 * and a physical socket id. The five-argument constructor fills every field. The one-argument
 * constructor sets only the movement type.
 */
package com.prinevio.azkarga.data.model.movements;

public class OrderIdRequest {

    private Double amount;
    private Long cuprId;
    private Boolean isPrInteroperable;
    /**
     * A primitive int, set by both constructors, so it always holds the value last passed in.
     */
    private int movementType;
    private Long physicalSocketId;

    public OrderIdRequest(Double amount, Long cuprId, Boolean isPrInteroperable, int movementType, Long physicalSocketId) {
        this.amount = amount;
        this.cuprId = cuprId;
        this.isPrInteroperable = isPrInteroperable;
        this.movementType = movementType;
        this.physicalSocketId = physicalSocketId;
    }

    public Double getAmount() { return amount; }

    public void setAmount(Double amount) { this.amount = amount; }

    public Long getCuprId() { return cuprId; }

    public void setCuprId(Long cuprId) { this.cuprId = cuprId; }

    public int getMovementType() { return movementType; }

    public void setMovementType(int movementType) { this.movementType = movementType; }

    public Long getPhysicalSocketId() { return physicalSocketId; }

    public void setPhysicalSocketId(Long physicalSocketId) { this.physicalSocketId = physicalSocketId; }

    /**
     * The accessors for isPrInteroperable are named getPrInteroperable and setPrInteroperable.
     */
    public Boolean getPrInteroperable() { return isPrInteroperable; }

    public void setPrInteroperable(Boolean prInteroperable) { isPrInteroperable = prInteroperable; }

    /**
     * Leaves amount, cuprId, isPrInteroperable and physicalSocketId null.
     */
    public OrderIdRequest(int movementType) { this.movementType = movementType;}

}
