package app.work.constraints;

import androidx.work.impl.constraints.controllers.a_2;

import cf.StateSink;
import cf.StateSinkImpl;

import s2.ConstraintsMet;
import s2.ConstraintsNotMet;
import s2.ConstraintsState;

/**
 * Turns each tracked value into a constraint state and pushes it to the sink.
 */
public final class ConstraintEmitter {
    public final a_2 controller;
    public final StateSink flow;

    public ConstraintEmitter(a_2 controller, StateSink flow) {
        this.controller = controller;
        this.flow = flow;
    }

    /**
     * Sends a not-met state carrying the controller's reason when the value is constrained,
     * otherwise the met state.
     */
    public final void emitState(Object value) {
        ConstraintsState state = controller.c(value) ? new ConstraintsNotMet(controller.a()) : ConstraintsMet.INSTANCE;
        ((StateSinkImpl) this.flow).emit(state);
    }
}
