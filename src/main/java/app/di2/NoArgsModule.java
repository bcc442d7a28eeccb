/*
 * Empty, stateless type used for module parameters, which callers here pass as null.
 */
package app.di2;

public class NoArgsModule {
}
