// Stand-in for a library's internal session configuration (not served here) that app/session's
// Session hands out and SessionFactory takes; nothing reads a member of it.
package config;

public class SessionConfig {
}
