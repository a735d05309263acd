/*
 * Holds one edge between two UUID strings, with a count of shared connections and the list of IP
 * addresses they share. Jackson maps the four fields to and from JSON through the annotated
 * getters and setters. The fluent methods set a field and return the same instance, so calls can
 * be chained. The toUrlQueryString methods read the same fields through the getters and flatten
 * them into an ampersand-joined query string.
 */
package sh.smsh.client.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.StringJoiner;

import javax.annotation.Nonnull;

/**
 * Jackson writes the JSON keys in this order, not in the order the fields are declared or the
 * order it discovers them.
 */
@JsonPropertyOrder(value = {
  AdminAltGraphEdge.JSON_PROPERTY_FROM_UUID,
  AdminAltGraphEdge.JSON_PROPERTY_TO_UUID,
  AdminAltGraphEdge.JSON_PROPERTY_SHARED_CONNECTION_COUNT,
  AdminAltGraphEdge.JSON_PROPERTY_SHARED_IP_ADDRESSES
})
@JsonTypeName("Admin_AltGraphEdge")
public class AdminAltGraphEdge {
  public static final String JSON_PROPERTY_FROM_UUID = "fromUuid";
  @Nonnull
  private String fromUuid;

  public static final String JSON_PROPERTY_TO_UUID = "toUuid";
  @Nonnull
  private String toUuid;

  public static final String JSON_PROPERTY_SHARED_CONNECTION_COUNT = "sharedConnectionCount";
  @Nonnull
  private Integer sharedConnectionCount;

  public static final String JSON_PROPERTY_SHARED_IP_ADDRESSES = "sharedIpAddresses";
  // Starts as an empty mutable list, so addSharedIpAddressesItem and toUrlQueryString work on a
  // new instance before any list has been set.
  @Nonnull
  private List<String> sharedIpAddresses = new ArrayList<>();

  public AdminAltGraphEdge fromUuid(@Nonnull String fromUuid) {
    this.fromUuid = fromUuid;
    return this;
  }

  /**
   * Get fromUuid
   * @return fromUuid
   */
  @Nonnull
  @JsonProperty(value = JSON_PROPERTY_FROM_UUID, required = true)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public String getFromUuid() {
    return fromUuid;
  }


  // Jackson uses this setter when reading JSON, under the same key and the same required flag as
  // the getter.
  @JsonProperty(value = JSON_PROPERTY_FROM_UUID, required = true)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public void setFromUuid(@Nonnull String fromUuid) {
    this.fromUuid = fromUuid;
  }

  public AdminAltGraphEdge toUuid(@Nonnull String toUuid) {
    this.toUuid = toUuid;
    return this;
  }

  /**
   * Get toUuid
   * @return toUuid
   */
  @Nonnull
  @JsonProperty(value = JSON_PROPERTY_TO_UUID, required = true)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public String getToUuid() {
    return toUuid;
  }


  @JsonProperty(value = JSON_PROPERTY_TO_UUID, required = true)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public void setToUuid(@Nonnull String toUuid) {
    this.toUuid = toUuid;
  }

  public AdminAltGraphEdge sharedConnectionCount(@Nonnull Integer sharedConnectionCount) {
    this.sharedConnectionCount = sharedConnectionCount;
    return this;
  }

  /**
   * Get sharedConnectionCount
   * @return sharedConnectionCount
   */
  @Nonnull
  @JsonProperty(value = JSON_PROPERTY_SHARED_CONNECTION_COUNT, required = true)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public Integer getSharedConnectionCount() {
    return sharedConnectionCount;
  }


  @JsonProperty(value = JSON_PROPERTY_SHARED_CONNECTION_COUNT, required = true)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public void setSharedConnectionCount(@Nonnull Integer sharedConnectionCount) {
    this.sharedConnectionCount = sharedConnectionCount;
  }

  // Stores the caller's list reference as it is, with no copy, so a later addSharedIpAddressesItem
  // call also changes the caller's list.
  public AdminAltGraphEdge sharedIpAddresses(@Nonnull List<String> sharedIpAddresses) {
    this.sharedIpAddresses = sharedIpAddresses;
    return this;
  }

  public AdminAltGraphEdge addSharedIpAddressesItem(String sharedIpAddressesItem) {
    // Recreates the list if a setter has stored null, so adding an item does not fail with a
    // NullPointerException.
    if (this.sharedIpAddresses == null) {
      this.sharedIpAddresses = new ArrayList<>();
    }
    this.sharedIpAddresses.add(sharedIpAddressesItem);
    return this;
  }

  /**
   * Get sharedIpAddresses
   * @return sharedIpAddresses
   */
  @Nonnull
  @JsonProperty(value = JSON_PROPERTY_SHARED_IP_ADDRESSES, required = true)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public List<String> getSharedIpAddresses() {
    return sharedIpAddresses;
  }


  @JsonProperty(value = JSON_PROPERTY_SHARED_IP_ADDRESSES, required = true)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public void setSharedIpAddresses(@Nonnull List<String> sharedIpAddresses) {
    this.sharedIpAddresses = sharedIpAddresses;
  }


  // Two edges are equal when all four fields match; the lists are compared element by element in
  // order, and getClass excludes subclass instances.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AdminAltGraphEdge adminAltGraphEdge = (AdminAltGraphEdge) o;
    return Objects.equals(this.fromUuid, adminAltGraphEdge.fromUuid) &&
        Objects.equals(this.toUuid, adminAltGraphEdge.toUuid) &&
        Objects.equals(this.sharedConnectionCount, adminAltGraphEdge.sharedConnectionCount) &&
        Objects.equals(this.sharedIpAddresses, adminAltGraphEdge.sharedIpAddresses);
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields that equals compares, so equal edges give equal hash codes.
    return Objects.hash(fromUuid, toUuid, sharedConnectionCount, sharedIpAddresses);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AdminAltGraphEdge {\n");
    sb.append("    fromUuid: ").append(toIndentedString(fromUuid)).append("\n");
    sb.append("    toUuid: ").append(toIndentedString(toUuid)).append("\n");
    sb.append("    sharedConnectionCount: ").append(toIndentedString(sharedConnectionCount)).append("\n");
    sb.append("    sharedIpAddresses: ").append(toIndentedString(sharedIpAddresses)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Indents nested lines under the field label; for example, "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }


  public String toUrlQueryString() {
    // A null prefix selects the plain form style, with bare key names.
    return toUrlQueryString(null);
  }

  public String toUrlQueryString(String prefix) {
    String suffix = "";
    String containerSuffix = "";
    String containerPrefix = "";
    // For example, with prefix "edge" the key for fromUuid becomes "edge[fromUuid]", while a null
    // prefix gives just "fromUuid".
    if (prefix == null) {
      // style=form, explode=true, e.g. /pet?name=cat&type=manx
      prefix = "";
    } else {
      // deepObject style e.g. /pet?id[name]=cat&id[type]=manx
      prefix = prefix + "[";
      suffix = "]";
      containerSuffix = "]";
      containerPrefix = "[";
    }

    StringJoiner joiner = new StringJoiner("&");

    // add `fromUuid` to the URL query string
    if (getFromUuid() != null) {
      try {
        // URLEncoder turns a space into "+", and replaceAll then rewrites it as "%20". A literal
        // plus in the value has already been encoded as "%2B", so only spaces change; for example,
        // "a b" becomes "a%20b".
        joiner.add(String.format(Locale.ROOT, "%sfromUuid%s=%s", prefix, suffix, URLEncoder.encode(String.valueOf(getFromUuid()), "UTF-8").replaceAll("\\+", "%20")));
      } catch (UnsupportedEncodingException e) {
        // Should never happen, UTF-8 is always supported
        throw new RuntimeException(e);
      }
    }

    // add `toUuid` to the URL query string
    if (getToUuid() != null) {
      try {
        joiner.add(String.format(Locale.ROOT, "%stoUuid%s=%s", prefix, suffix, URLEncoder.encode(String.valueOf(getToUuid()), "UTF-8").replaceAll("\\+", "%20")));
      } catch (UnsupportedEncodingException e) {
        // Should never happen, UTF-8 is always supported
        throw new RuntimeException(e);
      }
    }

    // add `sharedConnectionCount` to the URL query string
    if (getSharedConnectionCount() != null) {
      try {
        // String.valueOf renders the Integer in decimal; for example, 3 becomes "3" before
        // encoding.
        joiner.add(String.format(Locale.ROOT, "%ssharedConnectionCount%s=%s", prefix, suffix, URLEncoder.encode(String.valueOf(getSharedConnectionCount()), "UTF-8").replaceAll("\\+", "%20")));
      } catch (UnsupportedEncodingException e) {
        // Should never happen, UTF-8 is always supported
        throw new RuntimeException(e);
      }
    }

    // add `sharedIpAddresses` to the URL query string
    if (getSharedIpAddresses() != null) {
      // Each address becomes its own key=value pair, so an empty list adds nothing to the string.
      for (int i = 0; i < getSharedIpAddresses().size(); i++) {
        try {
          joiner.add(String.format(Locale.ROOT, "%ssharedIpAddresses%s%s=%s", prefix, suffix, "".equals(suffix) ? "" : String.format(Locale.ROOT, "%s%d%s", containerPrefix, i, containerSuffix), URLEncoder.encode(String.valueOf(getSharedIpAddresses().get(i)), "UTF-8").replaceAll("\\+", "%20")));
        } catch (UnsupportedEncodingException e) {
          // Should never happen, UTF-8 is always supported
          throw new RuntimeException(e);
        }
      }
    }

    // Returns an empty string when every field is null or the list is empty, because the
    // StringJoiner has nothing to join.
    return joiner.toString();
  }

}
