/*
 * Mutable holder for a group of sockets at one place. It carries ids, coordinates, name, address,
 * city, description, power limit, socket count, favourite and availability flags, and the socket
 * list. Text getters turn a null name, address or city into an empty string, while description
 * comes back as stored.
 */
package unnamed;

import com.prinevio.azkarga.domain.model.LogicalSocket;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes the sockets list along with the other fields, so its elements must be
 * serializable when an instance is serialized.
 */
public class SocketGroupInfo implements Serializable {

    public Long ownerId;

    public Long sessionId;

    public int socketCount;

    public float powerLimit;

    public Long supplyId;

    public double latitude;
    public double longitude;

    public String name;

    public String address;

    public String description;

    public String city;

    public boolean favorite;
    public boolean available;

    public List<LogicalSocket> sockets;

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setSockets(List<LogicalSocket> sockets) {
        this.sockets = sockets;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    /** The alias the user gave the favourite is kept as its description. */
    public boolean hasAlias() {
        // Null and empty text both count as no alias, while text made only of whitespace still
        // counts as an alias.
        return description != null && !description.isEmpty();
    }

    /**
     * Returns description unchanged, so the result can be null or empty; call hasAlias first to
     * tell them apart.
     */
    public String getAlias() {
        return description;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        // A null name becomes an empty string, so callers can use the result without a null check.
        return name != null ? name : "";
    }

    public Long getSupplyId() {
        return supplyId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address != null ? address : "";
    }

    public int getSocketCount() {
        return socketCount;
    }

    /**
     * The value is stored as a float, so widening it to double adds no precision beyond what
     * setPowerLimit received.
     */
    public double getPowerLimit() {
        return powerLimit;
    }

    /**
     * Hands back the stored list itself, so changes made through it show up in this object; the
     * list is null unless it has been set.
     */
    public List<LogicalSocket> getSockets() {
        return sockets;
    }

    public String getCity() {
        return city != null ? city : "";
    }

    public boolean getAvailable() {
        return available;
    }

    public boolean getFavorite() {
        return this.favorite;
    }

    public void setSessionId(Long sessionId) {
        this.sessionId = sessionId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSupplyId(Long supplyId) {
        this.supplyId = supplyId;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setSocketCount(int socketCount) {
        this.socketCount = socketCount;
    }

    public void setPowerLimit(float powerLimit) {
        this.powerLimit = powerLimit;
    }
}
