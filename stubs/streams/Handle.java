// Stand-in for a library's internal handle type (not served here) that collections2/IntQueue
// extends; it declares nothing that IntQueue's users call.
package streams;

public interface Handle {
}
