/*
 * Forwards a debounced click on a board view to the fragment's onButtonPressed.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.cyrozo.vpnproxy.freevpn.function.board.BoardFragment;
import com.cyrozo.vpnproxy.freevpn.function.board.BoardFragment_ViewBinding;

public class BoardButtonClickListener extends DebouncingOnClickListener {
    final BoardFragment_ViewBinding binding;
    final BoardFragment fragment;

    public BoardButtonClickListener(BoardFragment_ViewBinding binding, BoardFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * DebouncingOnClickListener calls doClick only for clicks it accepts, so a burst of quick taps
     * presses the fragment's button once.
     */
    @Override
    public void doClick(View view) {
        fragment.onButtonPressed();
    }
}
