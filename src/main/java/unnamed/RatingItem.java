package unnamed;

/**
 * One row of the socket summary of a spot: the sockets of one type and power, how many there are
 * and how many of them are available.
 */
public class RatingItem {
    private SocketIcon icon;
    private Double power;
    private int total;
    private int availableCount;

    public void setIcon(SocketIcon icon) {
        this.icon = icon;
    }

    public SocketIcon getIcon() {
        return icon;
    }

    public SocketIcon getCategory() {
        return icon;
    }

    public void setPower(double power) {
        this.power = power;
    }

    public Double getPower() {
        return power;
    }

    public Double getValue() {
        return power;
    }

    /** Counts one more socket of this type and power. */
    public void increment() {
        total++;
    }

    /** Counts one more available socket of this type and power. */
    public void markAvailable() {
        availableCount++;
    }

    public int getAvailableCount() {
        return availableCount;
    }

    public int getCount() {
        return availableCount;
    }

    public int getTotal() {
        return total;
    }
}
