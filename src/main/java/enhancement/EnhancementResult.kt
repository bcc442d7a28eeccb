package enhancement

/**
 * Pairs an enhanced value with its possibly null annotations; equality and hashing use both
 * fields, so two results match only when both are equal.
 */
internal class EnhancementResult<out T>(val result: T, val enhancementAnnotations: kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EnhancementResult<*>) return false

        if (result != other.result) return false
        if (enhancementAnnotations != other.enhancementAnnotations) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field contributes 0, and the two hashes are combined with the multiplier 31.
        var result1 = result?.hashCode() ?: 0
        result1 = 31 * result1 + (enhancementAnnotations?.hashCode() ?: 0)
        return result1
    }

    override fun toString() = "EnhancementResult(result=$result, enhancementAnnotations=$enhancementAnnotations)"
}
