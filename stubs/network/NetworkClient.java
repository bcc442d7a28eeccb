// Stand-in for a DivKit runtime class (not served here) under the name network.NetworkClient, which
// network/ClientProvider creates anew for each request; callers only create it.
package network;

public class NetworkClient {
}
