// Stand-in for a library's internal processing options (not served here) that app/format/Processor
// takes with each input.
package options;

public class ProcessOptions {
}
