package gov.va.med.imaging.transactioncontext;

import java.util.UUID;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Stand-in for the host framework's transaction context: what the host records of the request a
 * thread serves.
 */
public class TransactionContext
{
	private static final Logger logger = LogManager.getLogger(TransactionContext.class);
	private final String transactionId = UUID.randomUUID().toString();

	public String getTransactionId()
	{
		return transactionId;
	}

	public void setDataSourceMethod(String dataSourceMethod)
	{
		logger.debug("Transaction [" + transactionId + "] data source method: " + dataSourceMethod);
	}

	public void setDataSourceVersion(String dataSourceVersion)
	{
		logger.debug("Transaction [" + transactionId + "] data source version: " + dataSourceVersion);
	}

	public void setResponseCode(String responseCode)
	{
		logger.info("Transaction [" + transactionId + "] response code: " + responseCode);
	}
}
