/*
 * Reports a load's result: the model with its activity, or a failure Payload.
 */
package loading;

import androidx.lifecycle.v_2;

public interface LoadCallback<T>
{
	void onLoaded(T model, v_2 activity);

	void onFailed(Payload payload);
}
