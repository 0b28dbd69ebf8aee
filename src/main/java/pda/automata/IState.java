package pda.automata;

import java.util.Set;

/**
 * Named state that can be marked final; transitions returns the moves for an input symbol and
 * stack top, with null meaning neither.
 */
public interface IState {

	public String getName();
	public void setFinal();
	public Boolean isFinal();
	public IState addTransition(IState q1, Character C, Character pop, Character push);
	public Set<ITransition> transitions(Character c, Character pop);

}
