/*
 * Builds one AdminAltGraphEdge from command-line arguments, then prints it as text and as JSON. It
 * also prints whether the JSON reads back as an equal edge, and shows it as a plain query string
 * and as one prefixed with "edge".
 */
import com.fasterxml.jackson.databind.ObjectMapper;

import sh.smsh.client.model.AdminAltGraphEdge;

public class AltGraphEdgeExample {
  public static void main(String[] args) throws Exception {
    // The first three arguments are required; with fewer, only the usage line is printed.
    if (args.length < 3) {
      System.out.println("usage: AltGraphEdgeExample fromUuid toUuid sharedConnectionCount [sharedIpAddress ...]");
      return;
    }
    AdminAltGraphEdge edge = new AdminAltGraphEdge()
        .fromUuid(args[0])
        .toUuid(args[1])
        .sharedConnectionCount(Integer.valueOf(args[2]));
    // Each argument after the third becomes one shared IP address, kept in argument order.
    for (int i = 3; i < args.length; i++) {
      edge.addSharedIpAddressesItem(args[i]);
    }
    ObjectMapper mapper = new ObjectMapper();
    String json = mapper.writeValueAsString(edge);
    System.out.println(edge);
    System.out.println(json);
    System.out.println("read back equal: " + edge.equals(mapper.readValue(json, AdminAltGraphEdge.class)));
    System.out.println(edge.toUrlQueryString());
    System.out.println(edge.toUrlQueryString("edge"));
  }
}
