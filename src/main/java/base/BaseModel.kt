package base

/**
 * Base of the list and detail models; it carries the earned-points message like BaseDomainModel.
 */
open class BaseModel : BaseDomainModel()
