/*
 * Checks AdminAltGraphEdge's fluent setters, how it handles its IP list, and a JSON round trip
 * through Jackson. It also covers value equality, the toString layout, and two query-string forms.
 * A shared helper builds an edge whose values hold a space and a plus sign, so the encoding tests
 * can check how each is escaped.
 */
package sh.smsh.client.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class AdminAltGraphEdgeTest {
  private final ObjectMapper mapper = new ObjectMapper();

  /**
   * Returns a new edge on each call, so a test that changes one edge leaves the others untouched
   * and two calls compare as equal values.
   */
  private static AdminAltGraphEdge edge() {
    return new AdminAltGraphEdge().fromUuid("a b").toUuid("c+d").sharedConnectionCount(3)
        .addSharedIpAddressesItem("10.0.0.1").addSharedIpAddressesItem("10.0.0.2");
  }

  @Test
  void buildsFluently() {
    AdminAltGraphEdge edge = edge();
    assertEquals("a b", edge.getFromUuid());
    assertEquals("c+d", edge.getToUuid());
    assertEquals(3, edge.getSharedConnectionCount());
    assertEquals(Arrays.asList("10.0.0.1", "10.0.0.2"), edge.getSharedIpAddresses());
  }

  @Test
  void addsToTheGivenListOrStartsANewOneAfterNull() {
    // The adder appends to the very list passed to the setter, so the change shows up in ips.
    // After the list is set to null, the next add starts a new one-item list.
    List<String> ips = new ArrayList<>();
    AdminAltGraphEdge edge = new AdminAltGraphEdge().sharedIpAddresses(ips).addSharedIpAddressesItem("10.0.0.1");
    assertEquals(Arrays.asList("10.0.0.1"), ips);
    edge.setSharedIpAddresses(null);
    assertEquals(Arrays.asList("10.0.0.3"), edge.addSharedIpAddressesItem("10.0.0.3").getSharedIpAddresses());
  }

  @Test
  void writesJsonInOrderAndReadsItBack() throws Exception {
    String json = mapper.writeValueAsString(edge());
    assertEquals("{\"fromUuid\":\"a b\",\"toUuid\":\"c+d\",\"sharedConnectionCount\":3,"
        + "\"sharedIpAddresses\":[\"10.0.0.1\",\"10.0.0.2\"]}", json);
    assertEquals(edge(), mapper.readValue(json, AdminAltGraphEdge.class));
    // A new edge writes its IP list as [] rather than null, so the list starts out empty.
    assertEquals("{\"fromUuid\":null,\"toUuid\":null,\"sharedConnectionCount\":null,\"sharedIpAddresses\":[]}",
        mapper.writeValueAsString(new AdminAltGraphEdge()));
  }

  @Test
  void equalsByValueAndExactClassOnly() {
    assertEquals(edge(), edge());
    assertEquals(edge().hashCode(), edge().hashCode());
    assertNotEquals(edge(), edge().addSharedIpAddressesItem("10.0.0.3"));
    // This anonymous subclass holds the same four values but still compares unequal, so equals
    // requires the exact same class.
    AdminAltGraphEdge subclass = new AdminAltGraphEdge() { };
    subclass.fromUuid("a b").toUuid("c+d").sharedConnectionCount(3)
        .sharedIpAddresses(Arrays.asList("10.0.0.1", "10.0.0.2"));
    assertNotEquals(edge(), subclass);
  }

  @Test
  void printsEachFieldOnItsOwnLine() {
    assertEquals("class AdminAltGraphEdge {\n    fromUuid: a\n    toUuid: null\n"
        + "    sharedConnectionCount: null\n    sharedIpAddresses: []\n}",
        new AdminAltGraphEdge().fromUuid("a").toString());
  }

  @Test
  void buildsFormAndDeepObjectQueryStrings() {
    // A space becomes %20 and a plus becomes %2B. A list repeats its key once for each item, in
    // order.
    assertEquals("fromUuid=a%20b&toUuid=c%2Bd&sharedConnectionCount=3"
        + "&sharedIpAddresses=10.0.0.1&sharedIpAddresses=10.0.0.2", edge().toUrlQueryString());
    // With a prefix, each key goes in brackets after it, and list items get zero-based indexes.
    assertEquals("e[fromUuid]=a%20b&e[toUuid]=c%2Bd&e[sharedConnectionCount]=3"
        + "&e[sharedIpAddresses][0]=10.0.0.1&e[sharedIpAddresses][1]=10.0.0.2", edge().toUrlQueryString("e"));
  }

  @Test
  void leavesOutNullFieldsAndEmptyLists() {
    // With every field null and the list empty, the result is an empty string.
    assertEquals("", new AdminAltGraphEdge().toUrlQueryString());
    // A null list is left out just as an empty one is.
    assertEquals("toUuid=b", new AdminAltGraphEdge().toUuid("b").sharedIpAddresses(null).toUrlQueryString());
    // An empty prefix still wraps the key in brackets.
    assertEquals("[fromUuid]=a", new AdminAltGraphEdge().fromUuid("a").toUrlQueryString(""));
  }
}
