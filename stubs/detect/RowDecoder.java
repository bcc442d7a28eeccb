// Stand-in for the type of detect/RowDetector's decoder field, part of a shrunk copy of zxing's binarizers (not
// served here): RowDetector only declares the field.
package detect;

public interface RowDecoder {
}
