/*
 * Empty abstract base that declares AdapterContract without implementing any of it.
 */
package adapters;

import contracts.AdapterContract;

public abstract class BaseAdapter2 implements AdapterContract {
}
