// Stand-in for kotlin-reflect's annotation type-qualifier resolver (the owner of the target check that
// app/annotation/mapping/ApplicabilityCheck copies), under the name that check takes; the check only keeps it.
package app.annotation.mapping;

public class ApplicabilityContext {
}
