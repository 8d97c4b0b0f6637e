package gov.va.med.imaging.transactioncontext;

/**
 * Stand-in for the host framework's source of transaction contexts: one a thread.
 */
public class TransactionContextFactory
{
	private static final ThreadLocal<TransactionContext> contexts = ThreadLocal.withInitial(TransactionContext::new);

	public static TransactionContext get()
	{
		return contexts.get();
	}
}
